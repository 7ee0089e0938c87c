// Stand-in for DataFixerUpper's MapCodec (not served by any registry): only the type that blocks name.
package com.mojang.serialization;

public abstract class MapCodec<A> {
}

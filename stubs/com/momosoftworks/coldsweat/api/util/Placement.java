// Stand-in for the Cold Sweat mod's Placement (another mod, not served): how a new modifier treats existing ones.
package com.momosoftworks.coldsweat.api.util;

public final class Placement {
    public enum Duplicates { BY_CLASS }
}

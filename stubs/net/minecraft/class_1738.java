// Stand-in for Minecraft 1.20.4's item/ArmorItem (stubs/): armour worn in one slot, with a protection value.
package net.minecraft;

public class class_1738 extends class_1792 {
    private final class_1304 slot;
    private final int protection;

    // The game's constructor takes an ArmorMaterial and an ArmorItem.Type; here the slot and protection are given directly.
    public class_1738(class_1304 slot, int protection, class_1793 settings) { super(settings); this.slot = slot; this.protection = protection; }

    public class_1304 method_7685() { return slot; }
    public int method_7687() { return protection; }
}

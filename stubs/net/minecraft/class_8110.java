// Stand-in for Minecraft 1.20.4's entity/damage/DamageType (stubs/): a damage type read from data/<ns>/damage_type.
package net.minecraft;

public class class_8110 {
    private final String messageId;
    private final float exhaustion;

    public class_8110(String messageId, float exhaustion) { this.messageId = messageId; this.exhaustion = exhaustion; }
}

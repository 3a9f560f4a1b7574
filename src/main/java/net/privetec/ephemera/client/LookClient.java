/*
 * Applies a given look pitch value to the local client player, in client-only code.
 */
package net.privetec.ephemera.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LookClient {
    public static void setLookPitch(float value){
        // This check only runs with assertions enabled; otherwise a missing player throws
        // NullPointerException on the next line.
        assert Minecraft.m_91087_().f_91074_ != null;
        Minecraft.m_91087_().f_91074_/*player*/.m_146926_(value);
    }
}

// Stand-in for the Minecraft server's authlib class of this name: the plug-in only declares a field of it.
package com.mojang.authlib.minecraft.client;

public class ObjectMapper {
}

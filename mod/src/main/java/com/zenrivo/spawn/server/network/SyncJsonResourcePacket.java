/*
 * Generic payload base that owns a map from resource ids to entries. Subclasses supply how one
 * entry is read or written. readMap and writeMap frame the whole map as a var-int count followed
 * by id-entry pairs.
 */
package com.zenrivo.spawn.server.network;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Base of the payloads that carry a JSON-loaded registry from the server to the client: a count,
 * then each id and its entry as the subclass writes it.
 */
public abstract class SyncJsonResourcePacket<T> implements CustomPacketPayload {
    protected final BiMap<ResourceLocation, T> registryMap;

    protected SyncJsonResourcePacket(BiMap<ResourceLocation, T> registryMap) {
        // Copies the given map, so later changes to the caller's map do not reach the packet.
        this.registryMap = HashBiMap.create(registryMap);
    }

    protected SyncJsonResourcePacket() {
        // Starts empty for the decoding side, where readMap fills it.
        this.registryMap = HashBiMap.create();
    }

    protected abstract T readJsonObject(FriendlyByteBuf buf);

    protected abstract void writeJsonObject(FriendlyByteBuf buf, T toWrite);

    public void readMap(FriendlyByteBuf buf) {
        int size = buf.readVarInt();
        for (int i = 0; i < size; i++) {
            ResourceLocation id = buf.readResourceLocation();
            // BiMap.put throws if an equal entry is already bound to another id, so two ids
            // carrying equal entries make the read fail.
            registryMap.put(id, readJsonObject(buf));
        }
    }

    public void writeMap(FriendlyByteBuf buf) {
        buf.writeVarInt(registryMap.size());
        // The read stays aligned only if each subclass's readJsonObject consumes exactly the bytes
        // its writeJsonObject produced.
        registryMap.forEach((id, entry) -> {
            buf.writeResourceLocation(id);
            writeJsonObject(buf, entry);
        });
    }

    public BiMap<ResourceLocation, T> getRegistryMap() {
        // Returns the live map rather than a copy, so callers can change the packet's contents.
        return registryMap;
    }
}

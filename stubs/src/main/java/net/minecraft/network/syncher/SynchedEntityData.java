// Stand-in for Minecraft's SynchedEntityData: an entity's synced values by key. Setting a changed
// value tells the entity (onSyncedDataUpdated), as the game does on both sides. Values may also be
// defined after the builder ran, as the 1.20.1 code does in its defineSynchedData.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    private SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        // Ids come from one global counter here, so they are never reused across entity classes
        // and have no upper bound. Minecraft numbers them per class hierarchy and rejects ids
        // above 254.
        return serializer.createAccessor(NEXT_ID.getAndIncrement());
    }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) { return defineId(owner, serializer); }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.containsKey(key.id())) throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
        values.put(key.id(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> key) {
        if (!values.containsKey(key.id())) throw new IllegalArgumentException("Could not find data for key " + key.id() + " in " + entity.getClass());
        return (T) values.get(key.id());
    }

    public <T> T m_135370_(EntityDataAccessor<T> key) { return get(key); }

    public <T> void set(EntityDataAccessor<T> key, T value) {
        if (!Objects.equals(get(key), value)) {
            values.put(key.id(), value);
            entity.onSyncedDataUpdated(key);
        }
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { set(key, value); }

    public static class Builder {
        private final SynchedEntityData data;

        public Builder(Entity entity) {
            this.data = new SynchedEntityData(entity);
        }

        public <T> Builder define(EntityDataAccessor<T> key, T value) {
            data.m_135372_(key, value);
            return this;
        }

        public SynchedEntityData build() { return data; }
    }
}

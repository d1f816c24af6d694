// Stand-in for Jade's runtime: when Jade is loaded, client setup finds the mods' @WailaPlugin
// classes and has each register its providers; the tooltip of a block or entity looked at starts
// with its name and mod, then each provider for its class adds to it, by priority, and the icon
// providers pick its icon.
package standin.mods;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import org.slf4j.LoggerFactory;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.IJadeProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.ui.IElement;

import standin.Launcher;

public class Jade implements IWailaClientRegistration {
    public static Jade runtime;
    private final List<Map.Entry<Class<?>, IBlockComponentProvider>> blockComponents = new ArrayList<>();
    private final List<Map.Entry<Class<?>, IEntityComponentProvider>> entityComponents = new ArrayList<>();
    private final List<Map.Entry<Class<?>, IEntityComponentProvider>> entityIcons = new ArrayList<>();
    public final List<EntityType<?>> pickedResultTypes = new ArrayList<>();

    public Jade(IEventBus modBus) {
        runtime = this;
        // Only registerClient runs for each plugin here, whereas Jade also calls each plugin's
        // register for its common (server-side) registrations.
        modBus.addListener((FMLClientSetupEvent event) -> {
            List<Class<?>> plugins = Launcher.get().annotatedClasses(WailaPlugin.class);
            LoggerFactory.getLogger("StandIn").info("Jade runs {} plugin(s)", plugins.size());
            for (Class<?> plugin : plugins) {
                try {
                    ((IWailaPlugin) plugin.getConstructor().newInstance()).registerClient(this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    @Override public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> block) { blockComponents.add(Map.entry(block, provider)); }
    @Override public void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> entity) { entityComponents.add(Map.entry(entity, provider)); }
    @Override public void registerEntityIcon(IEntityComponentProvider provider, Class<? extends Entity> entity) { entityIcons.add(Map.entry(entity, provider)); }
    @Override public void usePickedResult(EntityType<?> type) { pickedResultTypes.add(type); }

    /** A shown tooltip: its icon (null for the default one) and its lines. */
    public record Shown(IElement icon, List<IElement> lines) implements ITooltip {
        @Override public void clear() { lines.clear(); }
        @Override public void add(IElement element) { lines.add(element); }
    }

    public Shown blockTooltip(Level level, BlockPos pos) {
        Block block = level.getBlockState(pos).getBlock();
        BlockAccessor accessor = new BlockAccessor(level, pos, level.getBlockEntity(pos));
        // The second line is the block's namespace, where Jade shows the mod's display name.
        Shown shown = start(block.getName(), BuiltInRegistries.BLOCK.getKey(block).getNamespace(), null);
        // Providers get a null config here, unlike Jade, which passes its plugin config.
        for (IBlockComponentProvider provider : providers(blockComponents, block)) provider.appendTooltip(shown, accessor, null);
        return shown;
    }

    public Shown entityTooltip(Entity entity) {
        EntityAccessor accessor = new EntityAccessor(entity);
        IElement icon = null;
        // Icon providers also get a null config here, where Jade passes its plugin config.
        for (IEntityComponentProvider provider : providers(entityIcons, entity)) icon = provider.getIcon(accessor, null, icon);
        Shown shown = start(entity.getDisplayName(), BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).getNamespace(), icon);
        for (IEntityComponentProvider provider : providers(entityComponents, entity)) provider.appendTooltip(shown, accessor, null);
        return shown;
    }

    private static Shown start(Component name, String modId, IElement icon) {
        Shown shown = new Shown(icon, new ArrayList<>());
        shown.add(name);
        shown.add(Component.literal(modId));
        return shown;
    }

    private static <P extends IJadeProvider> List<P> providers(List<Map.Entry<Class<?>, P>> registered, Object target) {
        return registered.stream().filter(e -> e.getKey().isInstance(target)).map(Map.Entry::getValue).sorted(Comparator.comparingInt(IJadeProvider::getDefaultPriority)).toList();
    }
}

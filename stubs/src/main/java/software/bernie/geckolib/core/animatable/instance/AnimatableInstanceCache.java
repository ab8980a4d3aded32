// Stand-in for GeckoLib (per-animatable state: its animation manager, made on first use).
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private AnimatableManager manager;

    public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }

    /** Host: the manager; the animatable registers its controllers on the first call. */
    public synchronized AnimatableManager manager() {
        if (manager == null) manager = new AnimatableManager(animatable);
        return manager;
    }
}

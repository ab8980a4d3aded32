// Stand-in for GeckoLib (something GeckoLib can animate).
package software.bernie.geckolib.core.animatable;

import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar registrar);
    AnimatableInstanceCache getAnimatableInstanceCache();
    /** Animation clock in ticks. */
    double getTick(Object object);
}

// Stand-in for GeckoLib (holds the animation controllers an animatable registers).
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager {
    public AnimatableManager(GeoAnimatable animatable) { animatable.registerControllers(new ControllerRegistrar()); }

    /** Where controllers are added (no controller kinds are needed here). */
    public static class ControllerRegistrar {}
}

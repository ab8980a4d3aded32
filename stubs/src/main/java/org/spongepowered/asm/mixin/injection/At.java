// Stand-in for Mixin (where in the target method a handler applies: HEAD, RETURN, INVOKE target).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target({})
public @interface At {
    String value();
    String target() default "";
    boolean remap() default true;
}

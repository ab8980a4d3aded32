// Stand-in for Mixin (handler replacing one call inside the target method).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
public @interface Redirect {
    String[] method();
    At at();
    int require() default -1;
    boolean remap() default true;
}

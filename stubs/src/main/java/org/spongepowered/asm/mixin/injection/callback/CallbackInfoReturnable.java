// Stand-in for Mixin (CallbackInfo with the target's return value; setting it cancels).
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R value;

    public CallbackInfoReturnable(String name, boolean cancellable, R value) { super(name, cancellable); this.value = value; }

    public R getReturnValue() { return value; }
    public boolean getReturnValueZ() { return value instanceof Boolean b && b; }

    public void setReturnValue(R v) {
        cancel();
        value = v;
    }
}

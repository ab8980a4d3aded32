// Stand-in for Minecraft (stack of transform matrices used while drawing).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    /**
     * Pose matrix only; Minecraft's PoseStack also tracks normals.
     */
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new Matrix4f()); }

    public void m_85836_() { stack.push(new Matrix4f(stack.peek())); }

    public void m_85849_() {
        if (stack.size() == 1) throw new IllegalStateException("pose stack underflow");
        stack.pop();
    }

    public void m_252880_(float x, float y, float z) { stack.peek().translate(x, y, z); }

    public void m_252781_(Quaternionf rotation) { stack.peek().rotate(rotation); }

    /** Host: the current matrix, pushes above the base, and the current translation. */
    public Matrix4f last() { return stack.peek(); }
    public int depth() { return stack.size() - 1; }
}

// Stand-in for Minecraft (vertex buffer: keeps the transformed positions it is given).
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder {
    private final List<Vector3f> vertices = new ArrayList<>();

    public BufferBuilder vertex(Matrix4f pose, float x, float y, float z) {
        vertices.add(pose.transformPosition(x, y, z, new Vector3f()));
        return this;
    }

    public List<Vector3f> vertices() { return vertices; }
}

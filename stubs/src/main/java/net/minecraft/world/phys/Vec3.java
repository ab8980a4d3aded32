// Stand-in for Minecraft (immutable double 3D vector).
package net.minecraft.world.phys;

import net.minecraft.core.Position;

public class Vec3 implements Position {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    /** add. */
    public Vec3 m_82549_(Vec3 o) { return new Vec3(f_82479_ + o.f_82479_, f_82480_ + o.f_82480_, f_82481_ + o.f_82481_); }


    /** scale. */
    public Vec3 m_82490_(double f) { return new Vec3(f_82479_ * f, f_82480_ * f, f_82481_ * f); }

    /** normalize: unit vector, ZERO when too short. */
    public Vec3 m_82541_() {
        double len = length();
        return len < 1.0E-4 ? ZERO : m_82490_(1 / len);
    }

    public double length() { return Math.sqrt(f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_); }


    @Override public double x() { return f_82479_; }

    @Override public double y() { return f_82480_; }

    @Override public double z() { return f_82481_; }

    @Override public boolean equals(Object o) {
        return o instanceof Vec3 v && Double.compare(f_82479_, v.f_82479_) == 0 && Double.compare(f_82480_, v.f_82480_) == 0
                && Double.compare(f_82481_, v.f_82481_) == 0;
    }

    @Override public int hashCode() { return java.util.Objects.hash(f_82479_, f_82480_, f_82481_); }

    @Override public String toString() { return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")"; }
}

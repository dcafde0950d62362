// Stand-in for Minecraft's LevelRenderer: only what Compound V calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class LevelRenderer {
    private LevelRenderer() {
    }

    // The twelve edges of the box as line vertices, each transformed by the pose.
    public static void m_109608_(PoseStack pose, VertexConsumer consumer, double minX, double minY, double minZ,
            double maxX, double maxY, double maxZ, float red, float green, float blue, float alpha) {
        double[][] corners = new double[8][];
        for (int i = 0; i < 8; i++) {
            corners[i] = new double[] {(i & 1) == 0 ? minX : maxX, (i & 2) == 0 ? minY : maxY, (i & 4) == 0 ? minZ : maxZ};
        }
        for (int from = 0; from < 8; from++) {
            for (int bit = 1; bit < 8; bit <<= 1) {
                if ((from & bit) == 0) {
                    for (double[] corner : new double[][] {corners[from], corners[from | bit]}) {
                        // Sets no normal on each vertex, while the real line box gives each edge a
                        // normal for line rendering.
                        consumer.m_252986_(pose.m_85850_(), (float) corner[0], (float) corner[1], (float) corner[2])
                                .m_85950_(red, green, blue, alpha).m_5752_();
                    }
                }
            }
        }
    }
}

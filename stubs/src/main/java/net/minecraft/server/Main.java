// Stand-in for Minecraft (dedicated server start: load mods, one op player, 20 tps, stdin commands).
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Main {
    private static final Logger LOG = LoggerFactory.getLogger(Main.class);

    private Main() {}

    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER);
        MinecraftServer server = new MinecraftServer();
        server.start();
        ServerPlayer player = server.login("Player");
        Object lock = new Object();
        Thread ticker = new Thread(() -> {
            long next = System.nanoTime();
            while (!Thread.currentThread().isInterrupted()) {
                synchronized (lock) {
                    try { server.tick(); } catch (RuntimeException e) { LOG.error("Tick failed", e); }
                }
                next += 50_000_000L;
                long wait = next - System.nanoTime();
                if (wait > 0) {
                    try { Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L)); } catch (InterruptedException e) { return; }
                } else next = System.nanoTime();
            }
        }, "Server thread");
        ticker.start();
        System.out.println("[start] server ready; type commands as Player (leading / optional), 'stop' or EOF quits");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Unlike Minecraft's dedicated console, whose lines run as the server source, each line
        // here runs as the logged-in player.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.startsWith("/")) line = line.substring(1).trim();
            if (line.isEmpty()) continue;
            if (line.equals("stop")) break;
            synchronized (lock) {
                try { server.runCommand(player.createCommandSourceStack(), line); } catch (RuntimeException e) { LOG.error("Command failed: {}", line, e); }
            }
        }
        ticker.interrupt();
        ticker.join();
        synchronized (lock) { server.stop(); }
        System.out.println("[start] server stopped");
    }
}

// Stand-in for Fabric Loader's ClientModInitializer: the client entrypoint that class_310 calls.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}

package new_.this_.do_.do_.byte_.bridge;

/**
 * Told when the bridge's page has finished loading.
 */
public interface BridgeAdapter {
    void onInit();
}

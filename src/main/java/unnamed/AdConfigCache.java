package unnamed;

/**
 * The ad-config cache (ConfigManager3: position configs, strategy table, source ids) under the name
 * the ad engine's classes use; every member is ConfigManager3's.
 */
public class AdConfigCache extends ConfigManager3 {
}

package adcore;

/**
 * A section of the ad settings that configures one ad format; each manager reads its own.
 */
public interface AdFormatConfig {
}

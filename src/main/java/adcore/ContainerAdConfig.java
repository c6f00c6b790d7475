package adcore;

/**
 * Settings section of a format whose ads are kept per placement and shown in a view (banner,
 * native).
 */
public abstract class ContainerAdConfig implements AdFormatConfig {
}

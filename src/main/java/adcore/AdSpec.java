package adcore;

/**
 * A request by format description rather than by placement (requestAd).
 */
public class AdSpec {
}

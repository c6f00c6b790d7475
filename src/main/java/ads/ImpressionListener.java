package ads;

public interface ImpressionListener extends AdListener2 {
    void onAdImpression();
}

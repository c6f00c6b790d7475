/*
 * Holds one ad unit's identifiers, label, placement and optional priority, all set once by the
 * constructor and read through the final fields or getPlacement.
 */
package app.ads3;

public final class ScarAdMetadata {
   public final String unitId;
   public final String appId;
   public final String label;
   public final String placement;
   /**
    * A boxed Integer so it can hold null; unboxing it without a check would throw.
    */
   public final Integer priority;

   /**
    * Argument order differs from field order, with priority second. Priority may be null.
    */
   public ScarAdMetadata(String unitId, Integer priority, String appId, String label, String placement) {
      this.unitId = unitId;
      this.appId = appId;
      this.label = label;
      this.placement = placement;
      this.priority = priority;
   }

   public final String getPlacement() {
      return placement;
   }
}

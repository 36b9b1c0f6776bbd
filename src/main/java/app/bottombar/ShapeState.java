/*
 * Adds six public float fields to a Cloneable subclass of j9.f_2 and declares no methods.
 */
package app.bottombar;

public class ShapeState
  extends j9.f_2
  implements Cloneable
{
  public float edgeBottom;
  
  public float edgeTop;
  
  public float radiusBottomLeft;
  
  public float radiusBottomRight;
  
  public float radiusTopLeft;
  
  public float radiusTopRight;
}

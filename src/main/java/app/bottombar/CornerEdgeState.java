/*
 * EdgeTreatment subclass that adds four public edge floats and a radius; its protected constructor
 * limits creation to this package or subclasses.
 */
package app.bottombar;

public class CornerEdgeState  extends com.google.android.material.shape.EdgeTreatment implements Cloneable  {
    public float leftEdge;
    public float topEdge;
    public float rightEdge;
    public float bottomEdge;
    public float radius;

    protected CornerEdgeState() {
        super();
    }

}

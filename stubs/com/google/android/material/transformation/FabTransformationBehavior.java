// Stand-in for Material's FabTransformationBehavior (only used as a type).
package com.google.android.material.transformation;

public class FabTransformationBehavior {
}

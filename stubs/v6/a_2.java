// Stands in for Google Mobile Ads' AdError (shrunk name).
package v6;

public class a_2 {
}

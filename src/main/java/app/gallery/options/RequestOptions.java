/*
 * Concrete self-typed options, so applyDefaults returns RequestOptions for chaining.
 */
package app.gallery.options;

public class RequestOptions extends RequestOptionsBase<RequestOptions> {
}

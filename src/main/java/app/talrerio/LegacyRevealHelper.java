/*
 * Deprecated empty subclass of w8.b_2 that adds no members.
 */
package app.talrerio;

@Deprecated
public class LegacyRevealHelper
  extends w8.b_2
{}

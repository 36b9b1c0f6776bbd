/*
 * Deprecated empty subclass of x8.a_2 that adds no members.
 */
package app.talrerio;

@Deprecated
public class LegacyRevealBehavior
  extends x8.a_2
{}

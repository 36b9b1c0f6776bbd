// Stand-in for Gson's Gson class under a second shrunk name; json.adapter.g_2 holds it.
package ca;

public class g_2 extends json.adapter.g_2 {
}

// Stand-in for the Firebase data-collection settings type (only used as a type).
package config;

public class CollectionSettings {
}

/*
 * Sorts StatusFile entries by lastModified, larger timestamps first.
 */
package app.statussaver.ui;

import java.util.Comparator;

import db.StatusFile;

// Orders status files newest first.
public class ModifiedTimeComparator implements Comparator {

  public ModifiedTimeComparator(SavedStatusFragment fragment) {
  }

  @Override
  public int compare(Object obj, Object obj2) {
    // Operands are swapped, e.g. obj=200 and obj2=100 give j=100, j2=200, result -1, so obj comes
    // first.
    long j = ((StatusFile) obj2).lastModified;
    long j2 = ((StatusFile) obj).lastModified;
    if (j > j2) {
      return 1;
    }
    return j == j2 ? 0 : -1;
  }
}

/*
 * Common androidx ViewModel base for the listener-holding view models; adds no members.
 */
package app.billing2;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}

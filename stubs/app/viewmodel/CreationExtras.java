// Stand-in for androidx.lifecycle's CreationExtras: the extras handed to a view model factory (none here).
package app.viewmodel;

public class CreationExtras {
}

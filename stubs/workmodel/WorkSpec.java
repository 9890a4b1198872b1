// Stand-in for WorkManager's work spec (an androidx.work internal, renamed workmodel): the app names only its type.
package workmodel;

public class WorkSpec {
}

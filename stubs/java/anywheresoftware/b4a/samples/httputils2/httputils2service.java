// Stand-in for the B4A library HttpUtils2's service: the app only declares it; httpjob does the work.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}

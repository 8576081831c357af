package unnamed;

/** The result of an Alipay sign-in authorisation that {@link TaskCallback#onTaskReady} receives (IAliSdkService). */
public class TaskInfo {
}

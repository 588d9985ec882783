/*
 * Lazily creates one shared TestingInstance on the first getInstance call, checking for null again
 * inside a lock on the class so that concurrent first callers build only one.
 */
package cn.gardavio.myktv.testing;

public class TestingInstance {

    private static TestingInstance mTestingInstance;

    private TestingInstance() {
    }

    public static TestingInstance getInstance() {
        if (mTestingInstance == null) {
            synchronized (TestingInstance.class) {
                if (mTestingInstance == null) {
                    mTestingInstance = new TestingInstance();
                }
            }
        }
        return mTestingInstance;
    }

}

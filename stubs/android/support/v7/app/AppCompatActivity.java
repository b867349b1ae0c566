// Stand-in for the old support library's android.support.v7.app.AppCompatActivity (not served on Maven
// Central), the base class of uCrop 2.2.0's UCropActivity: the AndroidX class under the old name.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}

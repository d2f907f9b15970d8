// A plain stand-in for the Firebase SDK's base exception (Firebase can't be had here).
package p5;

public class d_2 extends Exception {
    public d_2(String message) {
        super(message);
    }
}

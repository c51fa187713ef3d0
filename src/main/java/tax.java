/*
 * Opens a 500 by 500 window filled by a MyCanvas, whose paint method computes and plots the tax
 * schedule.
 */
import java.awt.BorderLayout;
import java.awt.Frame;

class tax extends Frame{
        public static void main(String[] args){
                new tax();
        }
        tax(){
                super("Mirrlees(1971)の追試");
                setSize(500,500);
                setLayout(new BorderLayout());
                MyCanvas c = new MyCanvas();
                add(c,BorderLayout.CENTER);
                // Making the frame visible leads AWT to paint the canvas, which starts the
                // computation.
                show();
	}
}

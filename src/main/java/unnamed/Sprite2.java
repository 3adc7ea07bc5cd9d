package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The image is kept in y and the vertical position in moveHorizontal; getY returns moveHorizontal.
 */
public class Sprite2 {
   private Image y;
   private int x;
   private int moveHorizontal;
   private int width;
   private int height;
   private boolean visible;

   public Sprite2(Image image, int xIn, int yIn) {
      this.y = image;
      this.visible = true;
      this.setWidth(xIn);
      this.setHeight(yIn);
   }

   public void setImage(Image image, int xIn, int yIn) {
      this.y = image;
      this.width = xIn;
      this.height = yIn;
   }

   public void draw(Graphics g) {
      // Throws for a null Graphics even when the sprite is hidden.
      if (g == null) {
         throw new NullPointerException();
      } else {
         if (this.visible) {
            g.drawImage(this.y, this.x, this.moveHorizontal, 20);
         }
      }
   }

   public void setPosition(int x, int moveHorizontal) {
      this.x = x;
      this.moveHorizontal = moveHorizontal;
   }

   public void translate(int xIn, int yIn) {
      this.x += xIn;
      this.moveHorizontal += yIn;
   }

   public final int getX() {
      return this.x;
   }

   public final int getY() {
      return this.moveHorizontal;
   }

   public final boolean isVisible() {
      return this.visible;
   }

   public void setWidth(int val) {
      if (val < 0) {
         throw new IllegalArgumentException();
      }
      this.width = val;
   }

   public void setHeight(int val) {
      if (val < 0) {
         throw new IllegalArgumentException();
      }
      this.height = val;
   }

   // Builds an image holding xIn copies of the source side by side.
   public static Image tileImage(Image image, int xIn, boolean yIn) {
      // xIn must be at least 1, because a zero width makes createRGBImage or createImage throw
      // IllegalArgumentException.
      Object sourceRef = null;
      Object targetRef = null;
      Image tiled = null;
      int width = image.getWidth();
      int height = image.getHeight();
      if (yIn) {
         Object pixelsRef = null;
         Object tiledPixelsRef = null;
         // This path keeps per-pixel alpha because processAlpha is true. A failed getRGB is only
         // logged and leaves the pixels zero.
         int[] pixels = new int[width * height];

         try {
            image.getRGB(pixels, 0, width, 0, 0, width, height);
         } catch (Exception e) {
            e.printStackTrace();
         }

         int[] tiledPixels = new int[pixels.length * xIn];
         int destRow = 0;

         // Each source row is written xIn times in a row. With width 10 and xIn 3, source row 1
         // fills offsets 30 to 59, which is exactly output row 1.
         for (int row = 0; row < height; ++row) {
            for (int copy = 0; copy < xIn; ++copy) {
               System.arraycopy(pixels, row * width, tiledPixels, destRow * width, width);
               ++destRow;
            }
         }

         return Image.createRGBImage(tiledPixels, width * xIn, height, true);
      } else {
         // A mutable image starts opaque white, so transparent source pixels come out white in
         // this path.
         tiled = Image.createImage(width * xIn, height);
         Graphics graphics = tiled.getGraphics();

         for (int column = 0; column < xIn; ++column) {
            // Anchor 0 is treated as TOP | LEFT.
            graphics.drawRegion(image, 0, 0, width, height, 0, column * width, 0, 0);
         }

         return tiled;
      }
   }

   public Image getImage() {
      return this.y;
   }
   public int hashCode() {
      // Every instance shares one hash, which stays consistent with the inherited identity equals.
      return 38317;
   }
}

/*
 * Wraps a MIDP Image with a position and a visibility flag, and draws it anchored at its top-left
 * corner. Width and height are stored beside the image, but draw never reads them. The static
 * tileImage builds a horizontal strip of repeated copies. It either copies ARGB pixel rows, which
 * keeps transparency, or paints onto a mutable image, which does not.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image drawn at a position, with a width and height kept beside it.
 */
public class ImageLayer {
   private Image image;
   private int x;
   private int y;
   private int width;
   private int height;
   private boolean visible;

   /**
    * The size goes through the setters, so a negative width or height throws
    * IllegalArgumentException here. The image itself is not checked.
    */
   public ImageLayer(Image image, int width, int height) {
      this.image = image;
      this.visible = true;
      this.setWidth(width);
      this.setHeight(height);
   }

   /**
    * Unlike the constructor, this assigns width and height directly and skips the negative checks
    * in setWidth and setHeight.
    */
   public void setImage(Image image, int width, int height) {
      this.image = image;
      this.width = width;
      this.height = height;
   }

   public void draw(Graphics g) {
      // Throws for a null Graphics even when the sprite is hidden.
      if (g == null) {
         throw new NullPointerException();
      } else {
         if (this.visible) {
            // Anchor 20 is Graphics.TOP | Graphics.LEFT, so x and y give the image's top-left
            // corner.
            g.drawImage(this.image, this.x, this.y, 20);
         }
      }
   }

   public void setPosition(int x, int y) {
      this.x = x;
      this.y = y;
   }

   /**
    * Offsets accumulate with no bounds, so the layer can move anywhere, including off screen.
    */
   public void translate(int dx, int dy) {
      this.x += dx;
      this.y += dy;
   }

   public final int getX() {
      return this.x;
   }

   public final int getY() {
      return this.y;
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

   // Builds an image holding the given number of copies of the source side by side.
   public static Image tileImage(Image image, int copies, boolean keepAlpha) {
      // copies must be at least 1, because a zero width makes createRGBImage or createImage throw
      // IllegalArgumentException.
      Image tiled = null;
      int width = image.getWidth();
      int height = image.getHeight();
      if (keepAlpha) {
         // This path keeps per-pixel alpha. A failed getRGB is only
         // logged and leaves the pixels zero.
         int[] pixels = new int[width * height];

         try {
            image.getRGB(pixels, 0, width, 0, 0, width, height);
         } catch (Exception e) {
            e.printStackTrace();
         }

         // The output is copies times the source size. A 10x4 source tiled 3 times gives 120 ints,
         // read as a 30x4 image.
         int[] tiledPixels = new int[pixels.length * copies];
         int destRow = 0;

         // Each source row is written copies times in a row. With width 10 and copies 3, source
         // row 1 fills offsets 30 to 59, which is exactly output row 1.
         for (int row = 0; row < height; ++row) {
            for (int copy = 0; copy < copies; ++copy) {
               System.arraycopy(pixels, row * width, tiledPixels, destRow * width, width);
               ++destRow;
            }
         }

         // The true flag makes createRGBImage use each pixel's alpha byte instead of treating
         // every pixel as opaque.
         return Image.createRGBImage(tiledPixels, width * copies, height, true);
      } else {
         // A mutable image starts opaque white, so transparent source pixels come out white in
         // this path.
         tiled = Image.createImage(width * copies, height);
         Graphics graphics = tiled.getGraphics();

         for (int column = 0; column < copies; ++column) {
            // Anchor 0 is treated as TOP | LEFT.
            graphics.drawRegion(image, 0, 0, width, height, 0, column * width, 0, 0);
         }

         return tiled;
      }
   }

   public Image getImage() {
      return this.image;
   }
   public int hashCode() {
      // Every instance shares one hash, which stays consistent with the inherited identity equals.
      return 38317;
   }
}

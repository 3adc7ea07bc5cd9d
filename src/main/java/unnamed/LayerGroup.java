package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Layer;

/**
 * Ordered list of Layer or ImageLayer items drawn inside a translated, clipped region. Index 0 is
 * drawn last, so it ends up on top.
 */
public class LayerGroup {

    private int originX;
    private int originY; // 组件原点所在的横纵坐标
    private int regionWidth;
    private int regionHeight; // 组件的宽、高
    private Object[] items; // Layer或Sprite对象的保存换乘区
    private int count; // items中存储了多少个组件

    public LayerGroup(){
        // Starts with 4 slots and grows by 4 each time it fills, e.g. 4 then 8 then 12.
        items = new Object[4];
        // The region starts unbounded, so nothing is clipped until setRegion narrows it.
        setRegion(0, 0, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void insert(Object object, int index){
        // 如果该组件已经在items中存在，从原位置删除。
        // 从指定位置插入。
        if(index < 0 || index > count) throw new IndexOutOfBoundsException();
        // An object already present is taken out first, so each object is held at most once.
        removeAll(object);
        insertAt(object, Math.min(index, count));
    }

    public Object get(int index){
        if (index < 0 || index >= count) throw new IndexOutOfBoundsException();
        return items[index];
    }

    /**
     * @return 返回组件中包含的对象数量
     */
    public int size(){
        return count;
    }

    /**
     * @param object
     * 用于删除指定的组件
     */
    public void remove(Object object){
        removeAll(object);
    }

    public void paint(Graphics graphics, int x, int y){
        // 作画之前，保存剪切区
        int lastClipX = graphics.getClipX();
        int lastClipY = graphics.getClipY();
        int lastClipW = graphics.getClipWidth();
        int lastClipH = graphics.getClipHeight();

        // 平移坐标原点
        graphics.translate(x - originX, y - originY);
        // 在新坐标系下把剪切区限制在组件区域内
        graphics.clipRect(originX, originY, regionWidth, regionHeight);

        // 逆序作画
        int i = count;
        while (--i >= 0){
            // An item whose hashCode is 38317 is cast to ImageLayer and drawn with draw(). Any other
            // item must be a Layer, or the cast throws.
            if(items[i].hashCode() != 38317){
                Layer layer = (Layer) items[i];
                if (layer.isVisible()){
                    layer.paint(graphics);
                }
            }else{
                ImageLayer sprite = (ImageLayer) items[i];
                if (sprite.isVisible()){
                    sprite.draw(graphics);
                }
            }
        }

        // The translation is undone first because setClip uses the current coordinate system, and
        // the clip was saved before translating.
        graphics.translate(- x + originX, - y + originY);
        graphics.setClip(lastClipX, lastClipY, lastClipW, lastClipH);
    }

    /**
     * @param originX 组件原点的x坐标
     * @param originY 组件原点的y坐标
     * @param regionWidth 组件的宽度
     * @param regionHeight 组件的高度
     * 更新组件的原点和大小
     */
    public void setRegion(int originX, int originY, int regionWidth, int regionHeight){
        // Only the size must be non-negative; the origin may be any value.
        if (regionWidth < 0 || regionHeight < 0) throw new IllegalArgumentException();
        this.originX = originX;
        this.originY = originY;
        this.regionWidth = regionWidth;
        this.regionHeight = regionHeight;
    }

    private void insertAt(Object object, int index){
        if (count == items.length){
            // 存储空间已满，申请新的存储空间
            Object[] newItems = new Object[count + 4];
            // 按照原先容器的内容预先填充
            System.arraycopy(items, 0, newItems, 0, count);
            // 把new数组中，index之后的空间空出来
            System.arraycopy(items, index, newItems, index + 1, count - index);
            items = newItems;
        }else{
            // 如果items有空余空间，直接后移腾出位置
            // 数组拷贝是安全的
            System.arraycopy(items, index, items, index + 1, count - index);
        }

        // 给插入的地方设置对象
        items[index] = object;
        // 更新记录
        count++;
    }

    private void removeAll(Object item){
        // A null item is rejected, so insert and remove both throw on null.
        if (item == null) throw new NullPointerException();

        // 从最后一项开始往前找
        int i = count;
        // Going from the end means removeAt only shifts items already checked, so no match is
        // skipped.
        while(--i >= 0){
            if (items[i] == item) removeAt(i);
        }
    }

    private void removeAt(int i){
        // 把要删除的之后的项往前移动覆盖即可
        System.arraycopy(items, i + 1, items, i, count - i - 1);
        // 把尾部空间清空
        items[(count--) - 1] = null;
    }
}

/*
 * Draws a horizontal row of chosen address levels, usually ending with a placeholder prompt, and
 * slides an underline indicator between them. Each entry in items has a RectF at the same index in
 * itemRects. layoutItems packs those rects left to right, and onDraw paints each text at its
 * rect's bottom-left and then the indicator. Callers drive it through updateItemAt, which rewrites
 * the levels from a position onward and starts a 600 ms ValueAnimator. animatorRunning is set when
 * an animation starts and cleared when it ends, and it blocks taps in between. Tapping another
 * item, or dragging the attached ViewPager, moves the indicator, and both paths update
 * currentIndex.
 */
package com.braravio.datafactory.view.addressSelector

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.braravio.datacollection.R
import com.braravio.datacollection.R as DataFactoryR
import com.blankj.utilcode.util.SizeUtils
import ext.dpToPx
import ext.textHeight
import log.Logger
import kotlin.math.min

/**
 * 地址选择器
 */
class AsViewPagerIndicator(context: Context, attr: AttributeSet) :
    View(context, attr) {
    /**
     * textSize through itemSpacing are read from the AsViewPagerIndicator styled attributes in
     * init, defaulting to 14sp, black, red, red, 1.5dp and 30dp.
     */
    private val textSize: Int
    private val textColor: Int
    private val selectedColor: Int
    private val indicatorColor: Int
    private val indicatorHeight: Int
    private val itemSpacing: Int
    /**
     * verticalPadding only adds to the measured height, and horizontalPadding insets the first
     * item from paddingLeft. topOffset separates the items from the top padding and the indicator
     * from the bottom padding; all three are fixed dp values set in init.
     */
    private val verticalPadding: Int
    private val horizontalPadding: Int
    private val topOffset: Int
    /**
     * Stays null until setupWithViewPager, so every page sync goes through a null-safe let.
     */
    private var viewPager: ViewPager? = null
    private var layoutDone = false

    /**
     * 标示是否有动画在执行
     */
    var animatorRunning = false

    /**
     * 表示是否有拖动在执行
     */
    private var dragging = false

    /**
     * 画笔
     */
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 占位数据
     */
    private var placeholder: String = "请选择"

    /**
     * 指示器的矩形
     */
    private val indicatorRect: RectF = RectF()

    /**
     * 所有的item数据
     */
    private val items: ArrayList<String> = ArrayList()

    /**
     * 保存每个item的矩形
     */
    private val itemRects: ArrayList<RectF> = ArrayList()

    /**
     * 下一个指示器即将要移动的位置索引
     */
    private var targetIndex = -1

    /**
     * 当前指示器所在的位置索引
     */
    private var currentIndex = -1

    /**
     * 上次按下item的索引
     */
    private var previousPressedIndex = -1

    /**
     * 当前按下item的索引
     */
    private var pressedIndex = -1

    /**
     * Cached by getItemHeight; 0f means not yet measured.
     */
    private var itemHeight: Float = 0f

    /**
     * Every item uses the height of the placeholder text, measured on first use; it is only called
     * after construction, so placeholder already holds the string resource.
     */
    private fun getItemHeight(): Float {
        if (itemHeight == 0f) {
            itemHeight = textPaint.textHeight(placeholder) //一个字的高度
        }
        return itemHeight
    }

    init {
        val ta =
            context.obtainStyledAttributes(attr, DataFactoryR.styleable.AsViewPagerIndicator)
        textSize = ta.getDimensionPixelSize(
            DataFactoryR.styleable.AsViewPagerIndicator_api_text_size,
            SizeUtils.sp2px(14f)
        )
        textColor = ta.getColor(DataFactoryR.styleable.AsViewPagerIndicator_api_text_color, Color.BLACK)
        selectedColor = ta.getColor(
            DataFactoryR.styleable.AsViewPagerIndicator_api_selected_color,
            Color.RED
        )
        indicatorColor = ta.getColor(
            DataFactoryR.styleable.AsViewPagerIndicator_api_indicator_color,
            Color.RED
        )
        indicatorHeight = ta.getDimensionPixelSize(
            DataFactoryR.styleable.AsViewPagerIndicator_api_indicator_height,
            dpToPx(1.5f)
        )
        itemSpacing = ta.getDimensionPixelSize(
            DataFactoryR.styleable.AsViewPagerIndicator_api_item_spacing,
            dpToPx(30f)
        )
        ta.recycle()

        //允许点击
        isClickable = true

        //初始化画笔
        textPaint.textSize = textSize.toFloat()
        textPaint.strokeJoin = Paint.Join.ROUND
        verticalPadding = dpToPx(7f)
        horizontalPadding = dpToPx(10f)
        topOffset = dpToPx(3f)
        // Set before any item is created, since addItem, updateItemAt and getItemHeight read this
        // field.
        placeholder = context.getString(R.string.please_select)
    }


    /**
     * 添加item
     */
    private fun addItem(item: String) {
        // Adds a level, keeps the placeholder as the last entry, highlights the last entry and
        // animates toward it. On an empty list only the placeholder is stored, whatever item is,
        // and the indicator is placed under it without animation.
        val count = items.size
        if (count == 0) {
            targetIndex = 0
            currentIndex = 0
            items.add(placeholder)
            itemRects.add(createItemRect())
            requestLayout()
            // Layout must run before the indicator copies the first rect's horizontal bounds,
            // which stay 0 until then.
            layoutItems() //重新布局所有item
            indicatorRect.left = itemRects[targetIndex].left
            indicatorRect.right = itemRects[targetIndex].right
        } else {
            if (item == placeholder) {
                //如果添加的是占位, 直接添加
                items.add(placeholder)
                itemRects.add(createItemRect())
            } else {
                // Inserts before the last entry; if the last entry was not the placeholder it is
                // then swapped for one, e.g. [A, B] plus C becomes [A, C, placeholder].
                items.add(items.size - 1, item)
                if (items[items.size - 1] != placeholder) {
                    items.removeAt(items.size - 1)
                    items.add(placeholder)
                }
                // items.size - 1 equals the old rect count here, so the new rect is appended; its
                // bounds come from layoutItems below.
                itemRects.add(items.size - 1, createItemRect())
            }
            targetIndex = items.size - 1
            layoutItems()
            animateAddedItem()
            viewPager?.let {
                it.currentItem = it.childCount
            }
        }
    }

    /**
     * 添加item动画
     */
    private fun animateAddedItem() {
        // Needs at least two rects. The new last item slides from the previous item's left edge to
        // its laid-out left, while the indicator's centre and width move from their current values
        // to the last rect's.
        val targetRect = itemRects[itemRects.size - 1]
        val prevTargetRect = itemRects[itemRects.size - 2]
        val startWidth = indicatorRect.width()
        val startX = indicatorRect.centerX()
        val targetX = prevTargetRect.left
        val deltaX = targetRect.left - targetX
        val startCenter = indicatorRect.centerX()
        val targetCenter = targetRect.centerX()
        val deltaCenter = targetCenter - startCenter
        val targetWidth = targetRect.width()
        val deltaWidth = targetWidth - startWidth
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.repeatCount = 0
        animator.duration = 600
        animator.addUpdateListener { animation ->
            val p = animation.animatedValue as Float
            val currentWidth = startWidth + deltaWidth * p
            itemRects[itemRects.size - 1].left = prevTargetRect.left + deltaX * p
            // Example: centre 50 and width 40 moving to centre 150 and width 60 give, at p = 0.5,
            // width 50 and bounds 75 to 125.
            indicatorRect.left = startX + deltaCenter * p - currentWidth / 2
            indicatorRect.right = indicatorRect.left + currentWidth
            invalidate()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animatorRunning = true
            }

            override fun onAnimationEnd(animation: Animator) {
                // currentIndex follows targetIndex only once the slide finishes.
                currentIndex = targetIndex
                animatorRunning = false
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }


    /**
     * 测量高度
     *
     */
    private fun measureHeight(measureSpec: Int): Int {
        // Wrap height is padding, one text height, topOffset above the items and below the
        // indicator, verticalPadding and the indicator height; e.g. text 20, topOffset 6,
        // verticalPadding 14, indicator 3 and no padding give 49. No items measure 0.
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            return specSize
        } else {
            var result = 0
            if (items.size != 0) {
                result =
                    (paddingTop + paddingBottom + getItemHeight() + 2 * topOffset + verticalPadding + indicatorHeight).toInt()
            }
            // AT_MOST caps the content size at the parent's limit; UNSPECIFIED keeps it.
            return if (specMode == MeasureSpec.AT_MOST) min(result, specSize) else result
        }
    }

    /**
     * 测量宽度
     *
     */
    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        if (specMode == MeasureSpec.EXACTLY) {
            return specSize
        } else {
            var result = 0
            if (items.size != 0) {
                // Wrap width is the text widths plus one itemSpacing between neighbours; e.g.
                // widths 40, 30 and 50 with spacing 60 and no padding give 120 + 120 = 240.
                val paddings: Int = paddingLeft + paddingRight + itemSpacing * (items.size - 1)
                result = paddings
                for (item in items) {
                    result += textPaint.measureText(item).toInt()
                }
            }
            return if (specMode == MeasureSpec.AT_MOST) min(result, specSize) else result
        }
    }

    /**
     * 创建item的占位矩形
     *
     */
    private fun createItemRect(): RectF {
        // Only the vertical band is fixed here, from the top padding plus topOffset down one text
        // height; left and right stay 0 until layoutItems sets them.
        val top = (paddingTop + topOffset).toFloat()
        // top 表示这个item的顶部位置
        // bottom 表示这个item的底部位置
        return RectF(0f, top, 0f, top + getItemHeight())
    }

    /**
     * 重新布局所有的item
     *
     */
    private fun layoutItems() {
        // Packs rects left to right from the text widths; e.g. paddingLeft 0, horizontalPadding
        // 20, widths 40 and 30 and spacing 60 give [20, 60] and [120, 150]. It reads items by rect
        // index, so items needs at least as many entries as itemRects.
        val size = itemRects.size
        for (i in 0 until size) {
            if (i == 0) {
                itemRects[i].left = (paddingLeft + horizontalPadding).toFloat()
                //请选择的item的右边位置 等于左边位置+文字宽度
                itemRects[i].right = itemRects[i].left + textPaint.measureText(items[i])
            } else {
                //其他item的左边位置 等于前一个item的右边位置+间距
                itemRects[i].left = itemRects[i - 1].right + itemSpacing
                //其他item的右边位置 等于左边的位置+文字宽度
                itemRects[i].right = itemRects[i].left + textPaint.measureText(items[i])
            }
        }
    }

    /**
     * 返回一个指定点的下标
     *
     */
    private fun indexAt(x: Float, y: Float): Int {
        // Returns the first rect holding the point; the gaps between items and the space below
        // them hit nothing and give -1.
        for (i in itemRects.indices) {
            if (itemRects[i].contains(x, y)) {
                return i
            }
        }
        return -1
    }

    /**
     * 创建一个给定start位置的动画到end位置的动画
     *
     */
    private fun animateSelect(index: Int, hasNext: Boolean) {
        // Settles the last entry one itemSpacing after the entry before it. The local targetIndex
        // is the last position and shadows the field; the field changes only when hasNext is true,
        // to index + 1. updateItemAt re-adds the old last rect with its old bounds, so the last
        // item visibly slides from there while the indicator moves from those bounds onto its
        // final spot.
        val targetIndex = items.size - 1
        val targetRect = itemRects[targetIndex]
        // A copy of the last rect's bounds before any change, used as the indicator's start.
        val nextTargetRect = createItemRect()
        nextTargetRect.left = targetRect.left
        nextTargetRect.right = targetRect.right
        nextTargetRect.top = targetRect.top
        nextTargetRect.bottom = targetRect.bottom
        // tails is where the last item ends up, sized to its text width.
        val tails = createItemRect()
        // tails starts one spacing after the second-to-last rect, or where the only rect is.
        tails.left = if (targetIndex > 0) itemRects[targetIndex - 1].right + itemSpacing else targetRect.left
        tails.right = tails.left + textPaint.measureText(items[targetIndex])
        tails.top = targetRect.top
        tails.bottom = targetRect.bottom
        if (hasNext) {
            // Recentres the last rect for the new text width before the slide starts from it; e.g.
            // centre 200 and new width 40 give left 180.
            targetRect.left = targetRect.centerX() - tails.width() / 2
            this.targetIndex = index + 1
            viewPager?.let {
                it.currentItem = it.childCount
            }
        }
        val startX = targetRect.left
        val targetX = tails.left
        val deltaX = targetX - startX
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.repeatCount = 0
        animator.duration = 600
        animator.addUpdateListener { animation ->
            val p = animation.animatedValue as Float
            targetRect.left = startX + p * deltaX
            targetRect.right = targetRect.left + tails.width()
            interpolateIndicator(nextTargetRect, tails, p)
            invalidate()
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animatorRunning = true
            }

            override fun onAnimationEnd(animation: Animator) {
                animatorRunning = false
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * 根据进度插入出指示器的位置
     *
     */
    private fun interpolateIndicator(start: RectF, end: RectF, p: Float) {
        // Moves the centre and width of indicatorRect linearly from start to end; e.g. start
        // centre 50 width 40, end centre 150 width 60 and p = 0.25 give width 45 and left 52.5.
        // Only left and right change; the vertical bounds come from onLayout.
        val startCenter = start.centerX()
        val targetCenter = end.centerX()
        val deltaCenter = targetCenter - startCenter
        val startWidth = start.width()
        val targetWidth = end.width()
        val deltaWidth = targetWidth - startWidth
        val currentWidth = startWidth + deltaWidth * p
        indicatorRect.left = startCenter + deltaCenter * p - currentWidth / 2
        indicatorRect.right = indicatorRect.left + currentWidth
        invalidate()
    }

    /**
     * 选中一个制定的item
     *
     */
    private fun selectItem(index: Int) {
        // Requires currentIndex to be a valid rect index. The indicator animates from the current
        // item to the tapped one, while currentIndex and the ViewPager page switch at once.
        val start = itemRects[currentIndex]
        val end = itemRects[index]
        animateIndicator(start, end)
        currentIndex = index
        viewPager?.let {
            it.currentItem = index
        }
    }

    /**
     * 指示器动画
     *
     */
    private fun animateIndicator(start: RectF, end: RectF) {
        // Runs interpolateIndicator over 600 ms; start and end are read on every frame, so
        // changing those rects mid-run changes the path.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.repeatCount = 0
        animator.duration = 600
        animator.addUpdateListener { animation ->
            val p = animation.animatedValue as Float
            interpolateIndicator(start, end, p)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animatorRunning = true
            }

            override fun onAnimationEnd(animation: Animator) {
                animatorRunning = false
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * Joins all items, the placeholder included, with commas; e.g. A, B and C build ",A,B,C" and
     * drop(1) removes the leading comma. No items give an empty string.
     */
    fun getContent(): String {
        var content = ""
        for (item in items) {
            content += ",$item"
        }
        return content.drop(1)
    }

    /**
     * Returns the internal list itself, so later updates are visible through it.
     */
    fun getItems(): List<String> {
        return items
    }

    /**
     * Sets the level chosen at position and whether another level follows. A position before the
     * last entry drops that entry and every later one, then appends the new item. When needed it
     * re-appends the old last rect with a trailing entry, and animateSelect slides it into place.
     * Otherwise the item goes through addItem when isHasNext is true, or replaces the last entry
     * with no highlight.
     */
    fun updateItemAt(position: Int, item: String, isHasNext: Boolean) {
        Logger.log("position = $position, item = $item, isHasNext = $isHasNext")
        // Clears dragging so onPageScrolled stops moving the indicator while this update animates.
        dragging = false
        //正常传值
        if (items.size != 0 && position != items.size - 1) {
            val targetRect = itemRects[itemRects.size - 1]
            // This local is the old last text; it shadows the field and need not be the
            // placeholder string.
            val placeholder = items[items.size - 1]
            var i = items.size - 1
            // Removes from the end down to position inclusive, e.g. size 3 and position 1 remove
            // indices 2 and 1.
            while (i >= position) {
                items.removeAt(i)
                itemRects.removeAt(i)
                i--
            }
            itemRects.add(createItemRect())
            items.add(item)
            layoutItems()
            // At position 0 a trailing entry is kept only when another level follows. Elsewhere it
            // is the placeholder when isHasNext is true, or else the old last text; e.g. [A, B,
            // placeholder] with B2 at 1 and no next level gives [A, B2, placeholder].
            if (position == 0) {
                if (isHasNext) {
                    itemRects.add(targetRect)
                    items.add(this.placeholder)
                }
            } else {
                itemRects.add(targetRect)
                items.add(if (isHasNext) this.placeholder else placeholder)
            }
            animateSelect(position, isHasNext)
        } else {
            //异常传值
            if (isHasNext) {
                // Reached when position is the last index or the list is empty; addItem inserts
                // before the placeholder, e.g. [A, placeholder] with B at 1 gives [A, B,
                // placeholder].
                addItem(item)
                invalidate()
            } else {
                //不在有新的地址了
                targetIndex = -1
                // position is the last index here, so this replaces the last entry.
                items.removeAt(position)
                items.add(item)
                // start is the same RectF that layoutItems updates in place, so both arguments
                // below hold the new bounds and each frame puts the indicator directly on them.
                val start = itemRects[position]
                layoutItems()
                animateIndicator(itemRects[position], start)
                invalidate()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // With no items nothing is drawn, not even the indicator.
        if (items.size <= 0) {
            return
        }
        val size = items.size
        for (i in 0 until size) {
            // Colour priority is the target item, then the pressed item, then the normal text
            // colour.
            if (targetIndex == i) {
                textPaint.color = selectedColor
            } else if (pressedIndex == i) {
                textPaint.color = Color.GRAY
            } else {
                textPaint.color = textColor
            }
            // Text uses its rect's bottom as baseline. Every entry but the last gets a tab-and-bar
            // separator drawn past its measured width, into the itemSpacing gap.
            if (i == items.size - 1) {
                canvas.drawText(items[i], itemRects[i].left, itemRects[i].bottom, textPaint)
            } else {
                val texts = items[i] + "\t\t|" + "\t\t"
                canvas.drawText(texts, itemRects[i].left, itemRects[i].bottom, textPaint)
            }
        }
        textPaint.color = indicatorColor
        // The corner radius equals the indicator height, which rounds its ends.
        canvas.drawRoundRect(
            indicatorRect,
            indicatorRect.height(),
            indicatorRect.height(),
            textPaint
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        layoutDone = true
        // The indicator's vertical band is set only when the bounds change, topOffset above the
        // bottom padding.
        if (changed) {
            indicatorRect.bottom = (height - paddingBottom - topOffset).toFloat()
            indicatorRect.top = indicatorRect.bottom - indicatorHeight
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureWidth(widthMeasureSpec)
        val height = measureHeight(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Holds the item under the finger at the previous event, so the match test on ACTION_UP
        // means the finger was lifted over the same item it was last over.
        previousPressedIndex = pressedIndex
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedIndex = indexAt(event.x, event.y)
                if (previousPressedIndex != pressedIndex) {
                    invalidate()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                pressedIndex = indexAt(event.x, event.y)
                if (previousPressedIndex != pressedIndex) {
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> {
                pressedIndex = indexAt(event.x, event.y)
                // A tap selects only when no animation runs, an item was hit, it is the same item
                // as at the previous event, and it is not already current.
                if (!animatorRunning
                    && pressedIndex != -1 && pressedIndex == previousPressedIndex && currentIndex != pressedIndex
                ) {
                    selectItem(pressedIndex)
                }
                pressedIndex = -1
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                pressedIndex = -1
                invalidate()
            }
        }
        // isClickable is set in init, so the super call returns true and the view keeps receiving
        // the gesture's events.
        return super.onTouchEvent(event)
    }

    fun isValidPosition(position: Int): Boolean {
        // True only for an index into items, from 0 to size - 1.
        return position >= 0 && items.size > position
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Only a user drag turns on dragging; SETTLING leaves it unchanged, and IDLE or
            // updateItemAt clears it.
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        dragging = false
                    }
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        dragging = true
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // During a drag the indicator follows the page offset from item position to the
                // next item, or stays on position for the last one; e.g. position 1 and offset
                // 0.25 put it a quarter of the way from item 1 to item 2.
                if (dragging) {
                    interpolateIndicator(
                        itemRects[position],
                        itemRects[if (position < itemRects.size - 1) position + 1 else position],
                        positionOffset
                    )
                }
            }

            override fun onPageSelected(position: Int) {
                // Keeps currentIndex on the shown page, so the next tap starts its animation from
                // there.
                currentIndex = position
            }
        })
    }
}

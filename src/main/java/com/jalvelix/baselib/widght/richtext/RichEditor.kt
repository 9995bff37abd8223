/*
 * Provides a vertical rich-text diary editor inside a NestedScrollView, where one LinearLayout
 * holds RichEditTextView text blocks and RichIvPView media containers in document order. Inserting
 * an image splits the focused text block at the cursor and puts a container between the two
 * halves. Removing the last image of a container animates it away, and when that removal ends the
 * text blocks on either side are merged. Edits, inserts, imports and image removals call
 * saveContent, which rebuilds the EditData list from the children and hands it to iCache.
 * lastFocusEdit is the block that insertions and keyboard calls act on, and bindEditHeight keeps a
 * trailing text block filling the remaining height.
 */
package com.jalvelix.baselib.widght.richtext

import android.animation.LayoutTransition
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import com.jalvelix.baselib.R
import com.jalvelix.baselib.extend.dp
import com.jalvelix.baselib.utils.DimenUtils
import com.jalvelix.baselib.utils.FileUtils
import com.jalvelix.baselib.utils.FontUtils
import com.jalvelix.baselib.utils.Utils
import com.hw.function.richtext.RichImageView
import com.hw.function.richtext.RichIvPView
import java.io.File

/**
 *
 *@Description: 日记内容编辑器
 *
 */
class RichEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : NestedScrollView(context, attrs), IRich {

    /**
     * The only direct child of the scroll view. The order of its children is the order in which
     * buildEditData reports the content.
     */
    lateinit var allLayout: LinearLayout
    lateinit var inflater: LayoutInflater

    //最近获取焦点的view
    private var lastFocusEdit: EditText? = null

    private var keyListener: OnKeyListener? = null

    //输入框文字监听
    var textWatcher: TextWatcher = object : TextWatcher {
        // Every text block created here gets this watcher, so each edit rebuilds the whole
        // EditData list through saveContent.
        override fun afterTextChanged(s: Editable) {
            Log.i("hw", "位置变化")
            saveContent()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

    }


    //焦点监听
    private var focusListener: OnFocusChangeListener? = null

    //图片删除动画
    private var mTransitioner: LayoutTransition? = null

    //记录图片删除的位置
    private var disappearingImageIndex = 0

    //图片点击事件
     var richOnImageViewClick: IRichChildClick? = null


    //编辑框左右padding
    var editNormalPadding = 10
    /**
     * Values for the location argument of addImageViewAtIndex. TOP checks the child before index
     * for a container to reuse, and BOTTOM checks the child at index.
     */
    val TOP = 0
    val BOTTOM = 1

    //编辑框字体大小
    var defaultTextSize: Float = 14f
    /**
     * Compared with defaultFontType in createEditText and setFontType. Any value other than NORMAL
     * gets the getHKSZT typeface.
     */
    val DIARY_FONT_TYPE_NORMAL: Int = 0
    val DIARY_FONT_TYPE_CUTE: Int = 1

    //默认字体类型
    var defaultFontType: Int = DIARY_FONT_TYPE_CUTE

    //默认字体颜色
    var defaultColor: Int = 0

    //默认提示文字颜色
    var defaultHintColor: Int = 0


    /**
     * Incremented for each text block and image view created, so every view gets a distinct tag,
     * starting at 1.
     */
    var viewTagIndex = 1

    /**
     * The colours are resolved before initUi so the first text block created there already uses
     * them.
     */
    init {
        defaultColor = ContextCompat.getColor(context, R.color.color_22)
        defaultHintColor = ContextCompat.getColor(context, R.color.color_99)
        initUi()
    }

    /**
     * Receives the list built by saveContent. While it is null, saves go nowhere.
     */
    var iCache: ICache? = null


    private fun initUi() {
        // Lets allLayout stretch to the viewport height, so a MATCH_PARENT trailing text block can
        // fill the visible area.
        isFillViewport = true
        inflater = LayoutInflater.from(context)
        allLayout = LinearLayout(context)
        allLayout.orientation = LinearLayout.VERTICAL
        val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT)
        addView(allLayout, params)
        setupLayoutTransitions()

        // The listener is built before the first createEditText call so that every block shares
        // it. Each block that gains focus becomes the target of insertImage and the keyboard
        // calls.
        focusListener = OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val editText = view as EditText
                lastFocusEdit = editText
                Log.i("HW", editText.text.toString())
            }
        }

        val params2 = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)

        editNormalPadding = DimenUtils.dip2px(context, 0f)
        val firstEdit = createEditText("", DimenUtils.dip2px(context, 0f))
        firstEdit.addTextChangedListener(textWatcher)
        allLayout.addView(firstEdit, params2)
        // Set directly because the first block has not gained focus yet, so insertImage already
        // works before any tap.
        lastFocusEdit = firstEdit
    }

    /**
     * New blocks take the current default colour, font type and size, so they match any earlier
     * setFontSize, setFontType or setFontColor call.
     */
    private fun createEditText(hint: String, paddingTop: Int): RichEditTextView {
        val editText = RichEditTextView(context)
        editText.tag = viewTagIndex++
        editText.setPadding(editNormalPadding, paddingTop, editNormalPadding, 0)
        editText.hint = hint
        editText.setTextColor(defaultColor)
        editText.gravity = Gravity.TOP
        editText.onFocusChangeListener = focusListener
        editText.background = null

        if (defaultFontType == DIARY_FONT_TYPE_NORMAL) {
            FontUtils.setDefaultTypeFace(editText)
        } else {
            FontUtils.setTypeface(editText, FontUtils.getHKSZT(context))
        }
        editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, defaultTextSize)

        return editText
    }

    /**
     * The click listener is attached only if richOnImageViewClick is already set when the view is
     * created.
     */
    private fun createImageLayout(index: Int = 0): RichImageView {
        val imageView = RichImageView(context)
        imageView.tag = viewTagIndex++
       richOnImageViewClick?.let {
           imageView.setOnClickListener(it)
       }

        return imageView
    }

    /**
     * 处理软键盘backSpace回退事件
     *
     * @param editTxt 光标所在的文本输入框
     */
    private fun onBackspacePress(editTxt: EditText) {
        //判断 光标指针位置
        if (editTxt.selectionStart == 0) {
            // This runs only when the cursor is at position 0. For example, a previous block "ab"
            // and this block "cd" give a previous block "abcd" with the cursor at 2.
            val editStr1 = editTxt.text.toString() //当前文本框的内容
            val index = allLayout.indexOfChild(editTxt)//获取当前的index
            // For the first child this asks for index -1, and ViewGroup.getChildAt returns null,
            // so nothing happens.
            val preChild = allLayout.getChildAt(index - 1) //获取前一个child
            if (preChild != null) { //child 存在的情况
                // When an image container comes before this block, the code only logs.
                if (preChild is FrameLayout) {//前一个是图片
                    Log.i("HW", "需要删除图片吗")
                } else if (preChild is EditText) {//前一个是文本框
                    val editStr2 = preChild.text.toString()//前一个文本框的内容
                    val length = editStr2.length
                    // Transitions are off during the removal, so no disappearing animation runs
                    // and the endTransition merge is not triggered.
                    allLayout.layoutTransition = null//暂时取消动画执行
                    allLayout.removeView(editTxt)
                    allLayout.layoutTransition = mTransitioner //恢复动画
                    preChild.setText(editStr2 + editStr1)
                    preChild.requestFocus()
                    preChild.setSelection(length, length)
                    lastFocusEdit = preChild
                }
            }
        }
    }

    override fun saveContent() {
        val resList = buildEditData()
        iCache?.contentChange(resList)
    }

    /**
     * Example: the text "hello world" with the cursor at 5 gives s1Sub "hello" and s2 "world". The
     * block keeps "hello", "world" goes in at index+1, and the image is then inserted at index+1,
     * giving hello, image, world.
     */
    override fun insertImage(imagePath: String) {
        // Relies on lastFocusEdit being non-null, which initUi and importData ensure.
        val s1: String = lastFocusEdit!!.text.toString()
        val selectionIndex: Int = lastFocusEdit!!.selectionStart
        // The trim drops every char up to a space, so text made only of whitespace before the
        // cursor counts as empty.
        val s1Sub = s1.substring(0, selectionIndex).trim { it <= ' ' }


        val index = allLayout.indexOfChild(lastFocusEdit)
        //如果首位置插入图片，游标前面没有字，直接加一张图片
        if (s1.isNullOrEmpty() || s1Sub.isNullOrEmpty() || selectionIndex == 0) {
            // If the cursor is at 0 or only blank text comes before it, the image goes in before
            // this block (TOP), and the block's text is left unchanged.
            addImageViewAtIndex(index, imagePath, TOP)
        } else {

            //输入框有字，并且有输入光标
            lastFocusEdit!!.setText(s1Sub)
            val s2 = s1.substring(selectionIndex).trim { it <= ' ' }
            //插入后面部分的文字
            if (allLayout.childCount - 1 == index || s2.isNotEmpty()) {
                addEditTextAtIndex(index + 1, s2)
            }
            // If no s2 block was added, the child at index+1 may be an existing container with
            // room, and the image is added to it with isFirst set.
            addImageViewAtIndex(index + 1, imagePath, BOTTOM, true)
            lastFocusEdit!!.requestFocus()
            lastFocusEdit!!.setSelection(s1Sub.length, s1Sub.length)
        }
        hideKeyBoard(true)
        // The insert may have changed which child is last, so the heights are reassigned.
        bindEditHeight()
        saveContent()
    }

    override fun insertVideo(path: String) {

    }

    /**
     * The new size is stored so later blocks use it. Only existing RichEditTextView children are
     * resized, and containers are skipped.
     */
    override fun setFontSize(fontSize: Float) {
        this.defaultTextSize = fontSize
        val childCount = allLayout.childCount
        for (i in 0 until childCount) {
            if (allLayout.getChildAt(i) is RichEditTextView) {
                (allLayout.getChildAt(i) as RichEditTextView).setTextSize(TypedValue.COMPLEX_UNIT_DIP, defaultTextSize)
            }
        }
    }

    override fun setFontType(fontType: Int) {
        this.defaultFontType = fontType
        val childCount = allLayout.childCount
        for (i in 0 until childCount) {
            if (allLayout.getChildAt(i) is RichEditTextView) {
                if (defaultFontType == DIARY_FONT_TYPE_NORMAL) {
                    FontUtils.setDefaultTypeFace(allLayout.getChildAt(i) as TextView)
                } else {
                    FontUtils.setTypeface(allLayout.getChildAt(i) as TextView, FontUtils.getHKSZT(context))
                }
            }
        }
    }

    /**
     * The show path passes lastFocusEdit to Utils.KeyBoard, and the hide path clears the soft
     * keyboard from its window.
     */
    override fun showKeyBord(isShow: Boolean) {
        if (isShow) {
            Utils.KeyBoard(lastFocusEdit!!, false)
        } else {
            hideKeyBoard(isShow)
        }
    }

    override fun setFontColor(fontColor: Int) {
        this.defaultColor = fontColor
        val childCount = allLayout.childCount
        for (i in 0 until childCount) {
            if (allLayout.getChildAt(i) is RichEditTextView) {
                (allLayout.getChildAt(i) as RichEditTextView).setTextColor(defaultColor)
            }
        }
    }

    /**
     * Only existing blocks are updated. createEditText does not apply defaultHintColor.
     */
    override fun setHintTextColor(hintColor: Int) {

        this.defaultHintColor = hintColor

        val childCount = allLayout.childCount
        for (i in 0 until childCount) {
            if (allLayout.getChildAt(i) is RichEditTextView) {
                (allLayout.getChildAt(i) as RichEditTextView).setHintTextColor(defaultHintColor)
            }
        }

    }

    /**
     * A trailing text block gets MATCH_PARENT and a 40dp minimum so it takes the remaining height,
     * and the other blocks wrap with a 20dp minimum. The params are reassigned only when the
     * height differs. If the last child is a container, no block is stretched.
     */
    fun bindEditHeight() {
        val childCount = allLayout.childCount
        for (i in 0 until childCount) {
            if (allLayout.getChildAt(i) != null && allLayout.getChildAt(i) is RichEditTextView) {
                val layoutParams = allLayout.getChildAt(i).layoutParams
                if (i == childCount - 1) {
                    if (layoutParams.height != LayoutParams.MATCH_PARENT) {
                        layoutParams.height = LayoutParams.MATCH_PARENT
                        (allLayout.getChildAt(i) as RichEditTextView).setMinHeight(40.dp)
                        allLayout.getChildAt(i).layoutParams = layoutParams
                    }
                } else {
                    if (layoutParams.height != LayoutParams.WRAP_CONTENT) {
                        layoutParams.height = LayoutParams.WRAP_CONTENT
                        (allLayout.getChildAt(i) as RichEditTextView).setMinHeight(20.dp)
                        allLayout.getChildAt(i).layoutParams = layoutParams
                    }
                }

            }
        }

    }


    /**
     * 插入文本框
     *
     * @param index
     */
    private fun addEditTextAtIndex(index: Int, editStr: String?) {
        val editText1 = createEditText("", 0)
        // The watcher is attached before setText, so setting the initial text already calls
        // saveContent.
        editText1.addTextChangedListener(textWatcher)
        editText1.setText(editStr)
        val params = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)
        editText1.gravity = Gravity.TOP
        editText1.onFocusChangeListener = focusListener

        // Transitions are turned off so the insertion is not animated, then restored so later
        // removals animate.
        allLayout.layoutTransition = null
        allLayout.addView(editText1, index, params)
        allLayout.layoutTransition = mTransitioner
    }

    /**
     * An image joins an adjacent RichIvPView when that container has at most 2 children, its type
     * is not video and the path does not contain "mp4". Otherwise a new centred container is
     * created at index. Example: TOP at index 3, where child 2 is an image container with 2
     * children, adds the image to child 2.
     */
    private fun addImageViewAtIndex(index: Int, imagePath: String, location: Int, isFirst: Boolean = false) {
        Log.i("HW", "index" + index)
       val count=allLayout.childCount
        var layoutSelect: RichIvPView? = null
        if (!imagePath.contains("mp4")) {
            // TOP at index 0 has no earlier child, so a new container is always created.
            if (location == TOP && index > 0) {
                if (allLayout[index - 1] is RichIvPView) {
                    if ((allLayout[index - 1] as RichIvPView).childCount <= 2) {
                        layoutSelect = allLayout[index - 1] as RichIvPView
                    }
                }
            } else if (location == BOTTOM) {
                if (allLayout[index] is RichIvPView) {
                    if ((allLayout[index] as RichIvPView).childCount <= 2) {
                        layoutSelect = allLayout[index] as RichIvPView
                    }
                }

            }
        }
        // A container typed as video is never reused, even if the checks above selected it.
        if (layoutSelect?.imgData?.type== RichType.TYPE_VIDEO){
            layoutSelect=null
        }
        val data=RichMediaData()
        val file=File(imagePath)
        data.mediaUrl= imagePath
        // Everything before the last dot becomes the name, or the whole name without a dot, e.g.
        // "a.b.jpg" gives "a.b".
        data.mediaName=File(imagePath).nameWithoutExtension
        if (layoutSelect != null) {
            if (isFirst){
                layoutSelect.addPath(data,isFirst )
            }else{
                layoutSelect?.addPath(data)
            }

        } else {
            val imagePView = RichIvPView(context)
            // The media type is chosen only by whether the path contains "mp4".
            if (!imagePath.contains("mp4")) {
                imagePView.imgData.type = RichType.TYPE_IMAGE
            }else{
                imagePView.imgData.type = RichType.TYPE_VIDEO
            }
            imagePView.setItemClickListener(richOnImageViewClick)
            val params = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER
            imagePView.layoutParams = params
            imagePView.addPath(data)
            allLayout.addView(imagePView, index)
        }
    }

    /**
     * The isShow argument is not read; this always hides the keyboard for lastFocusEdit's window.
     */
    fun hideKeyBoard(isShow: Boolean) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(lastFocusEdit!!.windowToken, 0)

    }

    override fun textChangeNeedSave(): Boolean {
        return true
    }

    /**
     * 收集编辑器中的文字和图片数据
     */
    override fun buildEditData(): List<EditData> {
        // Blocks with empty text, or whose textData is null, are skipped, while every container is
        // added. Example: [text "a", container, text ""] gives [its textData, the container's
        // imgData].
        val listData: MutableList<EditData> = ArrayList()
        val num = allLayout.childCount
        for (index in 0 until num) {
            val itemView = allLayout.getChildAt(index)
            if (itemView is RichEditTextView) {
                if (itemView.text.toString().isNotEmpty()) {
                    val editData=itemView.textData
                    if (editData!=null){
                        listData.add(editData)
                    }
                }
            } else if (itemView is RichIvPView) {
                listData.add(itemView.imgData)
            }
        }
        return listData
    }


    /**
     * 根据数据添加图片容器
     */
    fun addRichPView(imageData: EditData) {
        // The container is appended at the end and copies the item's type. Each entry of fileList
        // is added via addPath, and a null fileList leaves the container empty.
        val imagePView = RichIvPView(context)
        imagePView.setItemClickListener(richOnImageViewClick)
        val params = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        imagePView.layoutParams = params
        allLayout.addView(imagePView)
        imagePView.imgData.type=imageData.type
        imageData.fileList?.let { fileListS ->
            for (item in fileListS){
                imagePView.addPath(item)
            }
        }
    }


    /**
     * The content is rebuilt in list order: every item that is not image or video becomes a text
     * block, and the others become containers. An empty list ends up as a single empty text block.
     */
    override fun importData(listData: List<EditData>) {
        allLayout.removeAllViews()
        for (item in listData) {
            if (item.type != RichType.TYPE_IMAGE && item.type != RichType.TYPE_VIDEO) {
                addEditTextAtIndex(allLayout.childCount, item.text)
            } else {
                addRichPView(item)
            }
        }
        val childView = allLayout.getChildAt(allLayout.childCount - 1)
        if (childView != null && childView is RichEditTextView) {
            val childParams=childView.layoutParams
            childParams.width = LayoutParams.MATCH_PARENT

            childParams.width = LayoutParams.MATCH_PARENT
        } else {
            // Reached when the last child is a container or there are no children, so an empty
            // text block is appended and the document ends with text.
            val params = LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT)

            editNormalPadding = DimenUtils.dip2px(context, 0f)
            val firstEdit = createEditText("", DimenUtils.dip2px(context, 0f))
            firstEdit.addTextChangedListener(textWatcher)
            allLayout.addView(firstEdit, params)
        }

        // After the step above the last child is a text block. It becomes lastFocusEdit with the
        // cursor at its end.
        if (allLayout.getChildAt(allLayout.childCount-1) is RichEditTextView){
           val lastEdit= allLayout.getChildAt(allLayout.childCount-1) as RichEditTextView
            lastFocusEdit=lastEdit

            lastEdit.setSelection(lastEdit.text.toString().length)
        }


        bindEditHeight()
        saveContent()

    }



    /**
     * Each list index is used as a child index. Only TYPE_TEXT items are touched, and isNarrate is
     * set even when that child is not a RichEditTextView, in which case the safe cast skips the
     * setText.
     */
    fun replaceNarrate(listData: List<EditData>, isNarrate: Boolean) {
        for ((index, item) in listData.withIndex()) {
            if (item.type == RichType.TYPE_TEXT) {
                val itemView = allLayout.getChildAt(index)
                val textView = itemView as? RichEditTextView
                item.isNarrate = isNarrate
                if (isNarrate) {
                    // Each setText goes through textWatcher and so calls saveContent.
                    textView?.setText(item.tempText)
                } else {
                    textView?.setText(item.text)
                }


            }
        }
        lastFocusEdit?.setSelection(lastFocusEdit!!.text.length)


    }



    /**
     * While a transition is running the image is not removed, but the empty-container check and
     * the save still run.
     */
    fun onImageCloseClick(v: RichImageView) {
        val imagePView = v.parent as RichIvPView
        if (!mTransitioner!!.isRunning) {
            // The container's index is stored before removal so that mergeEditText can find its
            // neighbours. Example: with [A, container, B], index 1 is stored and after removal A
            // and B sit at 0 and 1.
            disappearingImageIndex = allLayout.indexOfChild(imagePView)
            imagePView.removeView(v)
            v.path?.let {
                deleteFile(it)
                imagePView.removePath(it)
            }
        }
        //图片容器为空时将其移除
        if (imagePView.childCount == 0) {
            val parentLl = imagePView.parent as ViewGroup
            // Removing the container with transitions active fires CHANGE_DISAPPEARING, whose end
            // handler merges the neighbouring blocks.
            parentLl.removeView(imagePView)

        }
        saveContent()
        bindEditHeight()

    }

    /**
     * Deletes the media file at mediaUrl through FileUtils.
     */
    fun deleteFile(path:RichMediaData) {
        FileUtils.deleteFile(path.mediaUrl)
    }

    /**
     * 动画处理
     */
    private fun setupLayoutTransitions() {
        mTransitioner = LayoutTransition()
        allLayout.layoutTransition = mTransitioner
        mTransitioner?.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun startTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) {

            }

            override fun endTransition(transition: LayoutTransition, container: ViewGroup?, view: View?, transitionType: Int) {
                // Acts only once the whole transition has finished and only for
                // CHANGE_DISAPPEARING.
                if (!transition.isRunning && transitionType == LayoutTransition.CHANGE_DISAPPEARING) {
                    //删除动画结束后合并相邻的EditText
                    mergeEditText()
                    bindEditHeight()
                }
            }

        })
        //noinspection MagicConstant
        mTransitioner?.setDuration(300)
    }

    /**
     * 相邻EditText合并
     */
    private fun mergeEditText() {
        // Uses the index stored by onImageCloseClick. For example, "ab" and "cd" become "ab\ncd"
        // with the cursor at 2, and an empty next block leaves "ab" unchanged.
        val preView = allLayout.getChildAt(disappearingImageIndex - 1)
        val nextView = allLayout.getChildAt(disappearingImageIndex)
        if (preView != null && preView is EditText && nextView != null && nextView is EditText) {
            Log.d("LeiTest", "合并EditText")
            val preEdit = preView
            val preStr = preEdit.text.toString()
            val nextEdit = nextView
            val nextStr = nextEdit.text.toString()
            var str = preStr
            if (nextStr.isNotEmpty()) {
                str = "$preStr\n$nextStr"
            }

            // Transitions are off here so that removing nextEdit does not fire another
            // CHANGE_DISAPPEARING merge.
            allLayout.layoutTransition = null
            allLayout.removeView(nextEdit)
            preEdit.setText(str)
            preEdit.requestFocus()
            preEdit.setSelection(preStr.length, preStr.length)
            allLayout.layoutTransition = mTransitioner
        }
    }

}

/*
 * Keeps a RecyclerView's chat rows in step with streamed replies. View types 0 to 4 (loading,
 * received text, answer card, push card, sent) are mapped to layouts in the constructor.
 * addReceivedMessage routes each incoming event by its event name: a loading placeholder is
 * appended, chat.started promotes it, and deltas and completions merge into the matching row or
 * are appended. Rows changed with the message as payload are redrawn by the partial convert, which
 * rebinds only text rows. stopAnswer and updateChatException close the newest unfinished assistant
 * row.
 */
package com.weldemex.aiassistant.adpter;

import android.os.Build;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.LineHeightSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.BaseUpFetchModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldemex.aiassistant.AIConst.AIMessageStatus;
import com.weldemex.aiassistant.AIConst.ContentType;
import com.weldemex.aiassistant.AIConst.SSEEventType;
import com.weldemex.aiassistant.R;
import com.weldemex.aiassistant.entity.AIMessage;
import com.weldemex.aiassistant.util.MarkwonUtil;
import com.weldemex.aiassistant.widget.AIRatePanel;
import com.weldemex.aiassistant.widget.BottomMarginSpan;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.CoreProps;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.commonmark.node.Heading;

public class AIMessageAdapter  extends BaseMultiItemQuickAdapter<AIMessage, BaseViewHolder> implements LoadMoreModule, UpFetchModule {

    private static final String TAG = "AIMessageAdapter";

    /**
     * These numbers must match what each AIMessage reports as its item type, and both convert
     * methods branch on the same numbers.
     */
    public AIMessageAdapter() {
        addItemType(0, R.layout.item_loading_message);
        addItemType(1, R.layout.item_received_text_message);
        addItemType(2, R.layout.item_received_answer_card_message);
        addItemType(3, R.layout.item_received_push_card_message);
        addItemType(4, R.layout.item_send_message);
    }

    public void addSendMessage(AIMessage message){
        addData(message);
    }

    @Override
    public void addData(@NonNull AIMessage data) {
        // Every append, whether a sent message, a placeholder or an unmatched stream event, sets
        // stack-from-end and scrolls to the new last row so the list stays at the bottom.
        super.addData(data);
        LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setStackFromEnd(true);
            layoutManager.scrollToPositionWithOffset(getData().size() - 1, 0);
        }
    }

    /**
     * An event with any other name, such as chat.completed or done, falls through every branch and
     * changes nothing.
     */
    public void addReceivedMessage(AIMessage message){
        if(StringUtils.equals(message.getEvent(), AIMessageStatus.MESSAGE_LOADING)){
            //追加消息
            addData(message);
        } else if(StringUtils.equals(message.getEvent(), SSEEventType.CHAT_STARTED)){
            //结束加载中消息，改成答中、状态
            for (int i = getData().size() - 1; i >= 0; i--) {
                AIMessage searchMessage = getData().get(i);
                if(StringUtils.equals(searchMessage.getEvent(), AIMessageStatus.MESSAGE_LOADING)){
                    // The placeholder takes the reply's id, and later deltas are matched against
                    // it by their chat id. Only the newest loading row is promoted; if there is
                    // none, the event is dropped.
                    searchMessage.setId(message.getId());
                    searchMessage.setChatId(message.getChatId());
                    searchMessage.setEvent(SSEEventType.CHAT_STARTED); //设置为答中
                    notifyItemChanged(i);
                    break;
                }
            }
        } else if(StringUtils.equals(message.getEvent(), SSEEventType.MESSAGE_DELTA)){
            //查找当前答中的消息CHATID
            boolean isFind = false;
            // The scan runs from the newest row back. A chat.started row matches when its id
            // equals the delta's chat id, and any row, in any state, matches when its id equals
            // the delta's id. For example, after chat.started with id 7, a delta with chat id 7
            // merges into that row.
            for (int i = getData().size() - 1; i >= 0; i--) {
                AIMessage searchMessage = getData().get(i);
                if(StringUtils.equals(searchMessage.getEvent(), SSEEventType.CHAT_STARTED)){
                    if(StringUtils.equals(searchMessage.getId(), message.getChatId())) {
                        //找到
                        searchMessage.copyFromDeltaMessage(message);
                        Log.i(TAG, "MESSAGE_DELTA - CHAT_CREATED:");
                        // Passing the row as payload routes the redraw to the three-argument
                        // convert, which updates only the text and panel instead of rebinding the
                        // whole row.
                        notifyItemChanged(i,searchMessage);
                        isFind = true;
                        break;
                    }
                }
                if(StringUtils.equals(searchMessage.getId(), message.getId())) {
                    //找到
                    searchMessage.copyFromDeltaMessage(message);
                    Log.i(TAG, "MESSAGE_DELTA : getId == getId");
                    notifyItemChanged(i,searchMessage);
                    isFind = true;
                    break;
                }
            }
            // A delta whose ids match no row becomes a row of its own.
            if(!isFind) {
                addData(message);
            }
        } else if(StringUtils.equals(message.getEvent(), SSEEventType.MESSAGE_COMPLETED)){
            //查找当前答中的消息CHATID,消息完成
            boolean isFind = false;
            // This uses the same two-way match as the delta branch but merges with
            // copyFromCompletedMessage. A completion that matches nothing is appended.
            for (int i = getData().size() - 1; i >= 0; i--) {
                AIMessage searchMessage = getData().get(i);
                if(StringUtils.equals(searchMessage.getEvent(), SSEEventType.CHAT_STARTED)){
                    if(StringUtils.equals(searchMessage.getId(), message.getChatId())) {
                        //找到
                        searchMessage.copyFromCompletedMessage(message);
                        notifyItemChanged(i,searchMessage);
                        isFind = true;
                        break;
                    }
                }
                if(StringUtils.equals(searchMessage.getId(), message.getId())) {
                    //找到
                    searchMessage.copyFromCompletedMessage(message);
                    Log.i(TAG, "MESSAGE_DELTA : getId == getId");
                    notifyItemChanged(i,searchMessage);
                    isFind = true;
                    break;
                }
            }
            if(!isFind) {
                addData(message);
            }
        } else if(StringUtils.equals(message.getEvent(), SSEEventType.CHAT_FAILED)){
            //查找当前答中的消息CHATID
            for (int i = getData().size() - 1; i >= 0; i--) {
                // The failure notice is put into the incoming event and then copied into the
                // match, which is then redrawn as a text row.
                AIMessage searchMessage = getData().get(i);
                // A chat.started row matches on its id against the chat id, while a message.delta
                // row needs both the id and the chat id to match. Rows in other states are
                // skipped, so if nothing matches, the failure is not shown.
                if(StringUtils.equals(searchMessage.getEvent(), SSEEventType.CHAT_STARTED)){
                    if(StringUtils.equals(searchMessage.getId(), message.getChatId())) {
                        //找到
                        message.setContent("\n\n服务器生成消息失败");
                        searchMessage.copyFromDeltaMessage(message);
                        // With no payload, the whole row is rebound through the two-argument
                        // convert.
                        notifyItemChanged(i);
                        break;
                    }
                }
                if(StringUtils.equals(searchMessage.getEvent(), SSEEventType.MESSAGE_DELTA)){
                    if(StringUtils.equals(searchMessage.getId(), message.getId()) &&
                            StringUtils.equals(searchMessage.getChatId(), message.getChatId())) {
                        //找到
                        message.setContent("\n\n服务器生成消息失败");
                        searchMessage.copyFromDeltaMessage(message);
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
        }

    }

    /**
     * This finishes only the newest assistant row that is still loading, started or streaming. The
     * row is marked message.completed, given the text content type if it had none, and gets the
     * stop notice appended to its text. Older unfinished rows are left as they are.
     */
    public void stopAnswer(){
        for (int i = getData().size() - 1; i >= 0; i--) {
            AIMessage targetMessage = getData().get(i);
            if(StringUtils.equals(targetMessage.getRole(), "assistant") &&
                    (StringUtils.equals(targetMessage.getEvent(), AIMessageStatus.MESSAGE_LOADING) ||
                    StringUtils.equals(targetMessage.getEvent(), SSEEventType.CHAT_STARTED) ||
                    StringUtils.equals(targetMessage.getEvent(), SSEEventType.MESSAGE_DELTA))){
                if(StringUtils.isEmpty(targetMessage.getContentType())){
                    targetMessage.setContentType(ContentType.TEXT);
                }
                targetMessage.setEvent(SSEEventType.MESSAGE_COMPLETED);
                targetMessage.setContent(targetMessage.getTextContent() + "\n\n**已停止回答**");
                notifyItemChanged(i,targetMessage);
                break;
            }
        }
    }

    /**
     * This works like stopAnswer but only on rows with the given client id, and it appends the
     * caller's exception text. Anything thrown during the scan is logged and not rethrown.
     */
    public void updateChatException(String clientId, String exception){
        try {
            for (int i = getData().size() - 1; i >= 0; i--) {
                AIMessage targetMessage = getData().get(i);
                if(StringUtils.equals(targetMessage.getClientId(), clientId) &&
                StringUtils.equals(targetMessage.getRole(), "assistant") &&
                        (StringUtils.equals(targetMessage.getEvent(), AIMessageStatus.MESSAGE_LOADING) ||
                                StringUtils.equals(targetMessage.getEvent(), SSEEventType.CHAT_STARTED) ||
                                StringUtils.equals(targetMessage.getEvent(), SSEEventType.MESSAGE_DELTA))){
                    if(StringUtils.isEmpty(targetMessage.getContentType())){
                        targetMessage.setContentType(ContentType.TEXT);
                    }
                    targetMessage.setEvent(SSEEventType.MESSAGE_COMPLETED);
                    targetMessage.setContent(targetMessage.getTextContent() + exception);
                    notifyItemChanged(i,targetMessage);
                    break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }

    /**
     * Empty payloads mean a full rebind. Otherwise only text rows (type 1) are updated, once per
     * AIMessage payload; other view types ignore payloads and keep their current content.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, AIMessage item, @NonNull List<?> payloads) {
        if (payloads.isEmpty())
            convert(holder, item);
        else {
            if(holder.getItemViewType() == 1) {
                for (Object o : payloads) {
                    if (!(o instanceof AIMessage)) continue;
                    AIMessage aiMessage = (AIMessage) o;
                    TextView textView = holder.getView(R.id.tv_content);
                    // The style follows the bound item's event while panel visibility follows the
                    // payload's. The callers in this class pass the row itself as payload, so the
                    // two agree.
                    renderReceiveMarkdown(textView, aiMessage.getTextContent(), StringUtils.equals(SSEEventType.MESSAGE_COMPLETED, item.getEvent()));
                    // The rating panel shows once the reply is complete or when the row came from
                    // loaded history, even if its event is not message.completed.
                    if(StringUtils.equals(aiMessage.getEvent(), SSEEventType.MESSAGE_COMPLETED) ||
                            aiMessage.isFromList()){
                        holder.setVisible(R.id.ll_function_panel, true);
                        AIRatePanel aiRatePanel = holder.getView(R.id.ai_rate_penal);
                        renderFunctionPanel(aiRatePanel, aiMessage);
                    } else {
                        holder.setGone(R.id.ll_function_panel, true);
                    }
                }

            }

        }
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder holder, AIMessage item) {
        if(holder.getItemViewType() == 1) {
            TextView textView = holder.getView(R.id.tv_content);
            renderReceiveMarkdown(textView, item.getTextContent(),StringUtils.equals(SSEEventType.MESSAGE_COMPLETED, item.getEvent()));
            if (StringUtils.equals(item.getEvent(), SSEEventType.MESSAGE_COMPLETED) ||
                    item.isFromList()) {
                holder.setVisible(R.id.ll_function_panel, true);
                AIRatePanel aiRatePanel = holder.getView(R.id.ai_rate_penal);
                renderFunctionPanel(aiRatePanel, item);
            } else {
                holder.setGone(R.id.ll_function_panel, true);
            }
        } else if(holder.getItemViewType() == 2) {
            // Card rows rely on getCardContent being non-null.
            holder.setText(R.id.tv_card_title, item.getCardContent().getTitle());
            holder.setText(R.id.tv_card_content, item.getCardContent().getDescription());
        } else if(holder.getItemViewType() == 3) {
            holder.setText(R.id.tv_card_title, item.getCardContent().getTitle());
            holder.setText(R.id.tv_card_content, item.getCardContent().getDescription());
            AppCompatImageView imageView = holder.getView(R.id.iv_image);
            // An empty image value hides the view. Without the explicit VISIBLE branch, a recycled
            // holder that was hidden earlier would stay hidden.
            if(StringUtils.isEmpty(item.getCardContent().getImage())){
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(item.getCardContent().getImage())
                        .into(imageView); // 将图片加载到imageView中
            }
        } else if(holder.getItemViewType() == 4) {
            renderUserMarkdown(holder.getView(R.id.tv_content), item.getTextContent());
        } else if(holder.getItemViewType() == 0) {
            holder.getView(R.id.iv_audio_animation).setPadding(-120, -120, -120, -120);
        }
    }

    private void renderFunctionPanel(AIRatePanel aiRatePanel, AIMessage message) {
        // The empty-string default keeps null out of the switch, because a switch on a null String
        // throws. The mapping is "good" to 1, "bad" to 2, and anything else, including null, to 0.
        String rate = StringUtils.isEmpty(message.getRating()) ? "" : message.getRating();
        switch (rate) {
            case "good":
                aiRatePanel.setRate(1);
                break;
            case "bad":
                aiRatePanel.setRate(2);
                break;
            default:
                aiRatePanel.setRate(0);
                break;
        }
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Each module is a plain library module bound to this adapter; the adapter argument passed
        // in is not used.
        return new BaseLoadMoreModule(this);
    }

    @NonNull
    @Override
    public BaseUpFetchModule addUpFetchModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseUpFetchModule(this);
    }

    /**
     * A new Markwon instance is built on every bind.
     */
    private void renderUserMarkdown(TextView textView, String content){
        if (content == null) {
            textView.setText("");
        } else {
            Markwon markwon = Markwon.builder(getContext())
                    .usePlugin(new AbstractMarkwonPlugin() {
                        @Override
                        public void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder builder) {
                            builder.appendFactory(Heading.class, new SpanFactory() {
                                @Nullable
                                @Override
                                public Object getSpans(@NonNull MarkwonConfiguration markwonConfiguration, @NonNull RenderProps renderProps) {
                                    Integer level = CoreProps.HEADING_LEVEL.get(renderProps);
                                    // Only level-3 headings get extra spans, and only on API 29 or
                                    // newer, where LineHeightSpan.Standard exists. They get a 16dp
                                    // size, a 10-pixel line height and a negative bottom margin
                                    // span.
                                    if(level == 3 && Build.VERSION.SDK_INT >= 29) {
                                        return new Object[]{
                                                // Custom text size
                                                new AbsoluteSizeSpan(ConvertUtils.dp2px(16)),
                                                // Configurable line spacing
                                                new LineHeightSpan.Standard(10),
                                                // More flexible padding for custom spacing
                                                new BottomMarginSpan(-38)
                                        };
                                    }
                                    // Returning null adds no spans for other headings, so they
                                    // keep Markwon's default heading styling.
                                    return null;
                                }
                            });
                        }
                    })
                    .build();
            markwon.setMarkdown(textView, content);
        }
    }

    private void renderReceiveMarkdown(TextView textView, String content, boolean isContentComplete){
        if (content == null) {
            textView.setText("");
        } else {
            Markwon markwon;
            // The study-plan style is used when the reply is complete, contains the literal
            // task-link marker, or contains a course task path; text still streaming otherwise
            // gets the normal style. For example, "see course/12/task/3" switches the style even
            // before completion.
            if((isContentComplete || content.contains("链接直达任务")) || isCourseLessonLink(content)){
                markwon = MarkwonUtil.createStudyPlanStyle(getContext());
            } else {
                markwon = MarkwonUtil.createNormalStyle(getContext());
            }
            markwon.setMarkdown(textView, content);
        }
    }

    private boolean isCourseLessonLink(String input) {
        //课程链接
        String pattern = "course/\\d+/task/\\d+";
        // The pattern is compiled on every call, which happens on every bind of a received text
        // row.
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(input);
        // find is used rather than matches, so the path can appear anywhere in the text. For
        // example, "open course/5/task/42 now" returns true, but "course/5/task/" with no digits
        // after it does not.
        if (matcher.find()) {
            return true;
        }
        return false;
    }

}

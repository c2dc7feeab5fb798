/*
 * Keeps the footer binding so the load state adapter can toggle its containers.
 */
package app.drama.list

import androidx.recyclerview.widget.RecyclerView
import com.sysaro.rapid.drama.show.databinding.FooterBinding

class FooterViewHolder(val binding: FooterBinding) : RecyclerView.ViewHolder(binding.root)

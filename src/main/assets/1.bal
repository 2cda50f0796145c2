# Layout 1: name parent left top width height colour [text]; sizes in dips, or % of the parent.
pnllogo activity 0 0 100% 14% #FFFFFF
imglogo pnllogo 35% 10% 30% 80% #1565C0
pnlvideo activity 0 14% 100% 36% #000000
exoplayerview pnlvideo 0 0 100% 100% #202020
lbldemo pnlvideo 35% 40% 30% 20% #FFEB3B DEMO
lblmax activity 80% 44% 18% 5% #FFC107 MAX
pnlsocial activity 0 50% 100% 12% #ECEFF1
pnlsocialcontainer pnlsocial 0 10% 90% 80% #CFD8DC
imgfacebook pnlsocialcontainer 1% 10% 18% 80% #3B5998
imginstagram pnlsocialcontainer 21% 10% 18% 80% #C13584
imgtwiter pnlsocialcontainer 41% 10% 18% 80% #1DA1F2
imgwhatsapp pnlsocialcontainer 61% 10% 18% 80% #25D366
imgyoutube pnlsocialcontainer 81% 10% 18% 80% #FF0000
pnladvert activity 0 62% 100% 12% #FFE0B2
pnlservice activity 0 74% 100% 8% #C8E6C9
pnladdress activity 0 82% 100% 8% #D1C4E9
pnlbottom activity 0 90% 100% 10% #37474F
pnlweb pnlbottom 0 0 49% 100% #546E7A
pnlseperator pnlbottom 49% 10% 2% 80% #FFFFFF
pnlphone pnlbottom 51% 0 49% 100% #78909C
